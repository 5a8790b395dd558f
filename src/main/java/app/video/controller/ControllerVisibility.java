package app.video.controller;

/**
 * Lets callers query, show and hide a controller's on-screen controls.
 */
public interface ControllerVisibility {
    boolean isShowing();

    void show();

    void hide();
}
