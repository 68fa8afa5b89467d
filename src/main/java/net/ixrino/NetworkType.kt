/*
 * Transport kinds returned by getNetworkType; NONE means there is no usable active network.
 */
package net.ixrino

enum class NetworkType{
    WIFI, CELLULAR, ETHERNET, OTHER, NONE
}
