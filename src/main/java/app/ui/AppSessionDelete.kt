package app.ui

/**
 * Deletes the appsession row with the session's primary key (the delete the session database
 * controller runs on the DAO), in its own transaction.
 */
fun AppSessionDao.delete(session: SessionInfo) {
    database.assertNotSuspendingTransaction()
    val statement = database.compileStatement("DELETE FROM `appsession` WHERE `id` = ?")
    statement.bindLong(1, session.id)
    database.beginTransaction()
    try {
        statement.executeUpdateDelete()
        database.setTransactionSuccessful()
    } finally {
        database.endTransaction()
        statement.close()
    }
}
