// Stand-in for the data-binding runtime's DataBindingComponent, under the name its callers use.
package c.k;

public interface c_2 {
}
