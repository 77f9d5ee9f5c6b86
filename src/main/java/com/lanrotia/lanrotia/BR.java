/*
 * Constant int ids, fixed at compile time, that the generated binding code compares and passes
 * when its properties change.
 */
package com.lanrotia.lanrotia;

/**
 * Ids of the bindable properties of this module's layouts. 0 (_all) stands for every property at
 * once; the others match the names in DataBinderMapperImpl's InnerBrLookup and the ids that
 * LayoutHeaderBindingImpl passes to notifyPropertyChanged.
 */
public class BR {
  public static final int _all = 0;

  public static final int subTitle = 1;

  public static final int titleCenter = 2;

  public static final int titleStart = 3;
}
