package androidx.databinding;

/**
 * Written in place of the interface the data binding compiler generates. The app declares no
 * binding adapters that need a component, so it has no methods.
 */
public interface DataBindingComponent {
}
