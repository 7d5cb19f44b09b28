// Stand-in for the User Messaging Platform's ConsentRequestParameters: no options are set.
package com.google.android.ump

class ConsentRequestParameters private constructor() {
    class Builder {
        fun build() = ConsentRequestParameters()
    }
}
