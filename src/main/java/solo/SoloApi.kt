package solo

/** Retrofit interface of the streaming SDK's solo service (ServiceContainer.soloApi); no endpoint of it is called yet. */
interface SoloApi
