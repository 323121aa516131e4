package game

/** Retrofit interface of the streaming SDK's game service (ServiceContainer.gameApi); no endpoint of it is called yet. */
interface GameApi
