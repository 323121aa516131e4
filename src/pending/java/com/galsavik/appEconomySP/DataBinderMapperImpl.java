package com.galsavik.appEconomySP;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no mappings itself; the real layout lookups come from the single dependency mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray MAPPINGS = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
