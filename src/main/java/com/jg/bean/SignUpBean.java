package com.jg.bean;

import java.io.Serializable;

/**
 * Sign-up order resultmap; the app reads none of its fields, so it has no members.
 */
public class SignUpBean implements Serializable {
}
