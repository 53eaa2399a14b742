package com.talrezo.creativecollege.editor;

/**
 * A point or direction on the screen, as used by the editors' touch handling.
 */
public class Vector3D {
    private float x;
    private float y;

    public Vector3D() {
    }

    public Vector3D(float x, float y) {
        set(x, y);
    }

    public void set(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Changes this vector in place and returns it, so calls can chain. The other vector is left as
     * it is.
     */
    public Vector3D add(Vector3D other) {
        x += other.x;
        y += other.y;
        return this;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getLength() {
        return (float) Math.hypot(x, y);
    }

    /**
     * The angle in radians that turns a into b, positive clockwise on the screen (y points down).
     */
    public static float getSignedAngleBetween(Vector3D a, Vector3D b) {
        // atan2(cross, dot) lies in -π..π. For example a=(1,0), b=(0,1): cross 1, dot 0, giving
        // π/2, a quarter turn clockwise on screen.
        return (float) Math.atan2(a.x * b.y - a.y * b.x, a.x * b.x + a.y * b.y);
    }
}
