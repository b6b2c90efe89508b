/*
 * Prefix that AlertManager puts before every alert line.
 */
package nope;

final class Tags {
    static final String TAG = "[AntiCheat]";
}
