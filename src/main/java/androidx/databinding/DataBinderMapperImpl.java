/*
 * Registers the app module's mapper inside the merged mapper that data binding looks up.
 */
package androidx.databinding;

/** What the data-binding compiler would generate for the app module: DataBindingUtil loads this class. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() { addMapper(new com.lanrotia.lanrotia.DataBinderMapperImpl()); }
}
