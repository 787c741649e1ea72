package app.animation.keyframe;

import android.util.Property;

/**
 * The raw Property is typed Integer, so animators call set with a boxed value, which is unboxed
 * for setValue.
 */
public abstract class IntProperty<T> extends Property {

    /**
     * A constructor that takes the name of the property that this Property wraps.
     * The type of the property is {@link Integer}.
     *
     * @param name The name of the property that this instance wraps
     */
    public IntProperty(String name) {
        super(Integer.class, name);
    }

    /**
     * Passes the value, unboxed from {@link Integer}, to
     * {@link #setValue(Object, int)}.
     */
    @Override
    public void set(Object object, Object value) {
        // A null value throws NullPointerException on unboxing, and a non-Integer value throws
        // ClassCastException.
        setValue((T) object, (Integer) value);
    }

    /**
     * Sets the underlying value that this Property represents. This function is the
     * analog to
     * {@link #set(Object, Object)},
     * but it takes a primitive value instead of an Object.
     *
     * @param object The object whose property is to be set.
     * @param value The value to which the property should be set.
     */
    public abstract void setValue(T object, int value);
}
