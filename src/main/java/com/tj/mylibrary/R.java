package com.tj.mylibrary;

public final class R {
}
