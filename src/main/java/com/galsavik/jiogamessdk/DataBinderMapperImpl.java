/*
 * Data binding mapper for this module that binds no layouts itself and hands all lookups to two
 * dependency mappers. Every lookup method returns an empty answer, and collectDependencies names
 * the mappers that do the binding.
 */
package com.galsavik.jiogamessdk;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Created with capacity zero and never filled, so no layout ID maps here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);


  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The lookup is empty, so no layout gets a binding here; the dependencies answer for theirs.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-view form also returns null for every layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Zero for every tag, because the module registers no layouts.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity two matches the two mappers added: base adapters first, then the appEconomySP
    // module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galsavik.appEconomySP.DataBinderMapperImpl());
    return result;
  }
}
