package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates, as the data-binding compiler generates it: it merges the app's
 * mapper, which in turn names its dependencies' mappers (collectDependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Registering the app's mapper lets binding lookups reach this module's layouts.
        addMapper(new com.belraro.jianzhi_1.DataBinderMapperImpl());
    }
}
