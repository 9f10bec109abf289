package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates, as the data-binding compiler generates it: it merges the app's
 * mapper, which in turn names its dependencies' mappers (collectDependencies). The app's mapper is added by name, so it
 * is loaded when a layout is first looked up.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.belraro.jianzhi_1.DataBinderMapperImpl");
    }
}
