/*
 * Declares an empty public class with no fields or methods.
 */
package app.timing;

public class ReadTimerReserved {
}
