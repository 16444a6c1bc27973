package androidx.databinding;

/** What Gradle's data-binding compiler generates for an app with no binding adapters. */
public interface DataBindingComponent {
}
