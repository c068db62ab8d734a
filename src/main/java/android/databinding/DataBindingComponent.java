package android.databinding;

/**
 * The component interface that the data binding compiler generates for an app. No layout uses
 * binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
