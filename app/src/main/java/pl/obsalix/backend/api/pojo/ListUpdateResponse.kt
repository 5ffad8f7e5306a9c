/*
 * The server's answer to adding items to a shopping list; callers only check that it arrived.
 */
package pl.obsalix.backend.api.pojo

class ListUpdateResponse
