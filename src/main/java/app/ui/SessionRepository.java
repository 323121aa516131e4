/*
 * Interface with no methods; AppSessionDao implements it.
 */
package app.ui;

public interface SessionRepository {
}
