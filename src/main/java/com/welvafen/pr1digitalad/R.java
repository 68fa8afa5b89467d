package com.welvafen.pr1digitalad;

public final class R {
  
  private R() {
  }

}
