/*
 * Contract for driving an animation: start it, change its speed, and stop it.
 */
package app.animation;

public interface AnimationController {
    void start();
    void setSpeed(float speed);
    void stop();
}
