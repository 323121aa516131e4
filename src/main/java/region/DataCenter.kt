package region

/** The MoEngage data centre the app's account lives in. */
enum class DataCenter {
    DATA_CENTER_3
}
