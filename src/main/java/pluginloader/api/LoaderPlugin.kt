/*
 * Declares an empty interface that has no members to implement.
 */
package pluginloader.api

interface LoaderPlugin
