/*
 * Generic callback type over P and R that declares no methods.
 */
package api.response;

public interface ResponseCallback<P, R> {
}
