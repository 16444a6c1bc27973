package androidx.databinding;

/** What Gradle's data-binding compiler generates: DataBindingUtil finds the app's mapper through it. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixtavia.DataBinderMapperImpl());
  }
}
