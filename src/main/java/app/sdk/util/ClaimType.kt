package app.sdk.util

// The showcase element/view types a template row can name (elementView, viewType); toEnumOrNull maps
// a name to one of these.
enum class ClaimType {
    STC, HC1, HB3,
    YYC1, YNC1, NNC1,
    YYC2, YNC2, NNC2,
    YYC3, YNC3, NNC3,
    YYL1, YNL1, NNL1,
    YYL2, YNL2, NNL2,
    YYL3, YNL3, NNL3,
    YYG1, YNG1, NNG1
}
