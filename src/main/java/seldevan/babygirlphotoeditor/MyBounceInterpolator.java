package seldevan.babygirlphotoeditor;

import android.view.animation.Interpolator;

/**
 * Damped bounce: overshoots 1 and settles on it. A smaller amplitude damps faster; a higher
 * frequency bounces more often.
 */
public class MyBounceInterpolator implements Interpolator {
    private final double amplitude;
    private final double frequency;

    public MyBounceInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // f(0) is 0 because cos 0 is 1. With amplitude 0.2 the envelope at time 1 is e^−5 ≈ 0.007,
        // so the value is within 0.01 of 1.
        return (float) (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1);
    }
}
