/*
 * Maps layout resource ids and root-view tags to the generated binding classes for the
 * add-character and edit-character fragment layouts. A static SparseIntArray turns each layout
 * resource id into a small local constant. getDataBinder switches on that constant and checks the
 * view's tag before it builds the binding. getLayoutId and convertBrIdToString use their own
 * nested lookup tables for the reverse directions. collectDependencies hands back the base
 * adapters mapper for layouts this class does not know.
 */
package com.telralio.chatai;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telralio.chatai.databinding.FragmentAddCharacterBindingImpl;
import com.telralio.chatai.databinding.FragmentEditCharacterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTADDCHARACTER = 1;

  private static final int LAYOUT_FRAGMENTEDITCHARACTER = 2;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local constants start at 1 and 0 can
   * mean "not a layout of this module".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telralio.chatai.R.layout.fragment_add_character, LAYOUT_FRAGMENTADDCHARACTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telralio.chatai.R.layout.fragment_edit_character, LAYOUT_FRAGMENTEDITCHARACTER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, R.layout.fragment_chat is not in the table, reads back as 0 and skips to return
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTADDCHARACTER: {
          // Only the exact tag with suffix _0 is accepted. A known layout id with any other tag
          // throws rather than returning null.
          if ("layout/fragment_add_character_0".equals(tag)) {
            return new FragmentAddCharacterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_character is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITCHARACTER: {
          if ("layout/fragment_edit_character_0".equals(tag)) {
            return new FragmentEditCharacterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_character is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_add_character_0" gives R.layout.fragment_add_character.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for keys that are absent, so any id other than 0 or 1 yields
    // null.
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
    /**
     * These keys and names mirror the constants in BR, so both must change together.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_add_character_0", com.telralio.chatai.R.layout.fragment_add_character);
      sKeys.put("layout/fragment_edit_character_0", com.telralio.chatai.R.layout.fragment_edit_character);
    }
  }
}
