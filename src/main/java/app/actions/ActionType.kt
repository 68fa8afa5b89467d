/*
 * Selects whether buildActionRecords uses the success or the cancel action id.
 */
package app.actions

enum class ActionType {
    ACTION_SUCCESS,
    ACTION_DELETE
}
