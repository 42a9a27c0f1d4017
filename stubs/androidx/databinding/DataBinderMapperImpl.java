// Stand-in for androidx.databinding.DataBinderMapperImpl, which the data-binding compiler writes into each app:
// the mapper DataBindingUtil asks, merging the app's own mapper (and through it every module's).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper("com.tencent.liveassistant.DataBinderMapperImpl");
    }
}
