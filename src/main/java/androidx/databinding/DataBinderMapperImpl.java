package androidx.databinding;

/**
 * The app's root binding mapper, written by hand in place of the data-binding compiler's output: it hands each
 * layout to the app module's mapper and the mappers that one depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.eldenex.android.DataBinderMapperImpl());
    }
}
