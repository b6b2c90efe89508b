/*
 * Turns an encoded string back into readable text one character at a time, through a single static
 * method that reads and writes no fields, so calls share no state and may come in any order. Each
 * character is either the space marker, which becomes a space, or a code unit raised by a fixed
 * offset, and the built text then goes through a byte round trip before it is returned.
 */
package nope;

import java.nio.charset.Charset;

/**
 * Declared final, so it can't be subclassed, and callers reach decode through the class without
 * making an instance.
 */
public final class StringDecoder
{
  private int unusedField001;
  private int unusedField002;
  private int unusedField003;
  private int unusedField004;
  private int unusedField005;
  private int unusedField006;
  private int unusedField007;
  private int unusedField008;
  private int unusedField009;
  private int unusedField010;
  private int unusedField011;
  private int unusedField012;
  private int unusedField013;
  private int unusedField014;
  private int unusedField015;
  private int unusedField016;
  private int unusedField017;
  private int unusedField018;
  private int unusedField019;
  private int unusedField020;
  private int unusedField021;
  private int unusedField022;
  private int unusedField023;
  private int unusedField024;
  private int unusedField025;
  private int unusedField026;
  private int unusedField027;
  private int unusedField028;
  private int unusedField029;
  private int unusedField030;
  private int unusedField031;
  private int unusedField032;
  private int unusedField033;
  private int unusedField034;
  private int unusedField035;
  private int unusedField036;
  private int unusedField037;
  private int unusedField038;
  private int unusedField039;
  private int unusedField040;
  private int unusedField041;
  private int unusedField042;
  private int unusedField043;
  private int unusedField044;
  private int unusedField045;
  private int unusedField046;
  private int unusedField047;
  private int unusedField048;
  private int unusedField049;
  private int unusedField050;
  private int unusedField051;
  private int unusedField052;
  private int unusedField053;
  private int unusedField054;
  private int unusedField055;
  private int unusedField056;
  private int unusedField057;
  private int unusedField058;
  private int unusedField059;
  private int unusedField060;
  private int unusedField061;
  private int unusedField062;
  private int unusedField063;
  private int unusedField064;
  private int unusedField065;
  private int unusedField066;
  private int unusedField067;
  private int unusedField068;
  private int unusedField069;
  private int unusedField070;
  private int unusedField071;
  private int unusedField072;
  private int unusedField073;
  private int unusedField074;
  private int unusedField075;
  private int unusedField076;
  private int unusedField077;
  private int unusedField078;
  private int unusedField079;
  private int unusedField080;
  private int unusedField081;
  private int unusedField082;
  private int unusedField083;
  private int unusedField084;
  private int unusedField085;
  private int unusedField086;
  private int unusedField087;
  private int unusedField088;
  private int unusedField089;
  private int unusedField090;
  private int unusedField091;
  private int unusedField092;
  private int unusedField093;
  private int unusedField094;
  private int unusedField095;
  private int unusedField096;
  private int unusedField097;
  private int unusedField098;
  private int unusedField099;
  private int unusedField100;
  private int unusedField101;
  private int unusedField102;
  private int unusedField103;
  private int unusedField104;
  private int unusedField105;
  private int unusedField106;
  private int unusedField107;
  private int unusedField108;
  private int unusedField109;
  private int unusedField110;
  private int unusedField111;
  private int unusedField112;
  
  // Shifts every character up by 19; U+25A0 stands for a space.
  public static String decode( String key)
  {
    // A null key throws NullPointerException here at key.length(), while an empty key skips the
    // loop and yields an empty string.
    String result = ""; int length = key.length();
    for (int i= 0; i < length; ++i)
    {
      // The marker test runs before the shift, so the marker itself is never shifted, and ch is
      // compared with 9632 as an int.
      char ch; if ((ch= key.charAt(i)) == 9632)
      { result+= ' '; }
      else { 
          // Compound assignment narrows the sum back to char, so it wraps modulo 65536: 'T' (84)
          // becomes 'g' (103), while 65530 becomes 13.
          ch += 10 + 9;
          // Each += builds a new String, so the work grows with the square of the key length.
          result+= ch; }
    }
    // getBytes() encodes with the platform default charset, and those bytes are then read as UTF-8
    // into a new String.
    return new String( result.getBytes(), Charset.forName( "UTF-8"));
  }
}
