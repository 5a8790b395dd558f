/*
 * Declares an empty class with no fields, constructors or methods.
 */
package app.lorvoria.tasks;

public class LorvoRiaPlaceholder {
}
