// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry here serves:
// the kinds of cross-platform wrapper the SDK can be told about.
package com.adobe.marketing.mobile;

public enum WrapperType {
    NONE, REACT_NATIVE, FLUTTER, CORDOVA, UNITY, XAMARIN
}
