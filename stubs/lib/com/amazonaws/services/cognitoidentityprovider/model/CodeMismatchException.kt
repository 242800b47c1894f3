// Stand-in for the Cognito identity provider's CodeMismatchException (the AWS SDK is not served).
package com.amazonaws.services.cognitoidentityprovider.model

import com.amazonaws.AmazonServiceException

class CodeMismatchException(message: String?) : AmazonServiceException(message)
