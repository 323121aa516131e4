package com.galsavik.jiogamessdk;

import android.util.SparseIntArray;

import androidx.databinding.d_2;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends d_2 {

  /**
   * Initial capacity zero. No layouts are registered in this lookup.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);


  @Override
  public List<d_2> a() {
    // Lookups go to these two mappers in the order they are added.
    ArrayList<d_2> result = new ArrayList<d_2>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galsavik.appEconomySP.DataBinderMapperImpl());
    return result;
  }
}
