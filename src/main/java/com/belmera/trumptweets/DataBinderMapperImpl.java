/*
 * Maps layout resource ids and root-view tags to the two binding classes, status_card and
 * tag_list_item, and maps variable ids to names. getDataBinder turns an R.layout id into a local
 * constant, checks the root view's tag and builds the matching binding. getLayoutId does the
 * reverse lookup, from tag to layout id. Lookups that miss return null or 0, and
 * collectDependencies adds the base adapters' mapper alongside this one.
 */
package com.belmera.trumptweets;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmera.trumptweets.binding.StatusCardBindingImpl;
import com.belmera.trumptweets.binding.TagListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's binding mapper: picks the binding class for a layout by the root view's layout tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants must stay above 0, because SparseIntArray.get returns 0 for a missing key
   * and getDataBinder treats 0 as unknown.
   */
  private static final int LAYOUT_STATUSCARD = 1;

  private static final int LAYOUT_TAGLISTITEM = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.status_card, LAYOUT_STATUSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_list_item, LAYOUT_TAGLISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id missing from the table gives 0 here and falls through to the null return instead
    // of throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_STATUSCARD: {
          // The tag must match exactly; a root tagged with any other string, such as the other
          // layout's tag, throws IllegalArgumentException rather than returning null.
          if ("layout/status_card_0".equals(tag)) {
            return new StatusCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for status_card is invalid. Received: " + tag);
        }
        case  LAYOUT_TAGLISTITEM: {
          if ("layout/tag_list_item_0".equals(tag)) {
            return new TagListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tag_list_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Neither layout has a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The nested class is loaded, and its map filled, only on first use; an unknown tag such as
    // "layout/other_0" yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not put below, so convertBrIdToString(4) gives
    // "tweet" and convertBrIdToString(9) gives null; ids 3 and 6 both give "listener".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    // The variable ids the bindings use in setVariable; 3 is tag_list_item's listener and 6 is
    // status_card's.
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "position");
      sKeys.put(2, "context");
      sKeys.put(3, "listener");
      sKeys.put(4, "tweet");
      sKeys.put(5, "tag");
      sKeys.put(6, "listener");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/status_card_0", R.layout.status_card);
      sKeys.put("layout/tag_list_item_0", R.layout.tag_list_item);
    }
  }
}
