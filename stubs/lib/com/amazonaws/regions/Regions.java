// Stand-in for the AWS SDK's region enum: only the region the app names.
package com.amazonaws.regions;

public enum Regions {
    EU_CENTRAL_1
}
