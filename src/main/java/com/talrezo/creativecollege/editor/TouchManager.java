package com.talrezo.creativecollege.editor;

import android.view.MotionEvent;

/**
 * Keeps the current and previous position of up to maxPointers fingers, by pointer index.
 */
public class TouchManager {
    private final Vector3D[] points;
    private final Vector3D[] previousPoints;

    /**
     * Only the first maxPointers pointer indexes are tracked. Fingers beyond that are ignored.
     */
    public TouchManager(int maxPointers) {
        points = new Vector3D[maxPointers];
        previousPoints = new Vector3D[maxPointers];
    }

    public void update(MotionEvent event) {
        int action = event.getActionMasked();
        for (int i = 0; i < points.length; i++) {
            // An up or cancel records no movement. Every slot's previous point is set to its
            // current one, so moveDelta is zero for this event.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_CANCEL) {
                // a lifted finger ends the step: the others have not moved in it
                previousPoints[i] = points[i];
                // POINTER_UP clears only the lifted finger's slot. UP and CANCEL clear every slot.
                if (action != MotionEvent.ACTION_POINTER_UP || i == event.getActionIndex()) {
                    points[i] = previousPoints[i] = null;
                }
            } else {
                previousPoints[i] = points[i];
                // Slots at or past the event's pointer count are emptied. A slot's previous point
                // is always the one from the event before.
                points[i] = i < event.getPointerCount() ? new Vector3D(event.getX(i), event.getY(i)) : null;
            }
        }
    }

    public int getPressCount() {
        int count = 0;
        for (Vector3D point : points) {
            if (point != null) {
                count++;
            }
        }
        return count;
    }

    public Vector3D getPoint(int index) {
        return points[index];
    }

    /**
     * The point before the last update, or the current one for a finger that has just come down.
     */
    public Vector3D getPreviousPoint(int index) {
        return previousPoints[index] != null ? previousPoints[index] : points[index];
    }

    /**
     * A finger that is not down gives a zero vector rather than null.
     */
    public Vector3D moveDelta(int index) {
        if (points[index] == null) {
            return new Vector3D();
        }
        Vector3D previous = getPreviousPoint(index);
        return new Vector3D(points[index].getX() - previous.getX(), points[index].getY() - previous.getY());
    }

    /**
     * Both fingers must be down. Their points are null otherwise.
     */
    public Vector3D getVector(int from, int to) {
        return new Vector3D(points[to].getX() - points[from].getX(), points[to].getY() - points[from].getY());
    }

    public Vector3D getPreviousVector(int from, int to) {
        Vector3D a = getPreviousPoint(from);
        Vector3D b = getPreviousPoint(to);
        return new Vector3D(b.getX() - a.getX(), b.getY() - a.getY());
    }
}
