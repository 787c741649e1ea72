// Stand-in for the data-binding runtime's DataBindingComponent: no component is used (null is passed).
package androidx.databinding;

public interface DataBindingComponent {
}
