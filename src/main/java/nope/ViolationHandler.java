/*
 * Handles a violation by alerting staff through AlertManager, nothing more.
 */
package nope;

final class ViolationHandler {
    static void handle(Violation v) {
        AlertManager.alert(v);
    }
}
