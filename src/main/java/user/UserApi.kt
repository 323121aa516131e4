package user

/** Retrofit interface of the streaming SDK's user service (ServiceContainer.userApi); no endpoint of it is called yet. */
interface UserApi
