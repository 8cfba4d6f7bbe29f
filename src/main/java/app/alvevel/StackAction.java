/*
 * Two stack operations, push and pop.
 */
package app.alvevel;

public enum StackAction {
    PUSH,
    POP
}
