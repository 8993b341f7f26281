/*
 * Registers the app's mapper once, in the constructor; the merged base class then resolves layouts
 * and variable ids through it.
 */
package androidx.databinding;

/**
 * Written in place of the generated mapper that DataBindingUtil creates on first use. It merges
 * the app's mapper (which brings the base adapters' mapper through collectDependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.belmera.trumptweets.DataBinderMapperImpl());
  }
}
