package app.ui

/**
 * The header of a category list (AccountApi.getCategoryList) is the slider section: ResponseItemCreator builds it
 * with SliderResponse's parcel shape.
 */
typealias SliderItem = SliderResponse

/** The subtitle under the name CategoryListFragment reads. */
val SliderItem.subtitle: String get() = subTitle
