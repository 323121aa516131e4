/*
 * Pairs the page's Children list with the row data prepared for showing the page.
 */
package app.model

data class ShowcasePageData(val childrenList: List<Children>,
                            val showcasePageData: List<ShowcasePageRowData>)
