package com.eldenex.entity.rx

import f.g.c.v.b

/**
 * Annotations target the backing field so the serializer sees the JSON names; groupId defaults to
 * 0 when missing.
 */
data class RASecQuesAnsModel(
    @field:b("code") var code: String? = null,
    @field:b("description") var description: String? = null,
    @field:b("answer") var answer: String? = null,
    @field:b("groupId") var groupId: Int = 0,
    @field:b("lastUsed") var lastUsed: String? = null,
)
