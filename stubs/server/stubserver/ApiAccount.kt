// Stand-in backend, account area: slider captcha, SMS / carrier / PC login, logout, profile,
// licences, feedback, version check and the OSS upload signature.
package stubserver

import com.google.gson.JsonParser
import java.awt.Color
import java.util.Base64
import javax.crypto.*
import javax.crypto.spec.SecretKeySpec
import kotlin.math.abs
import kotlin.random.Random

private val PHONE = Regex("^1\\d{10}$")

/** AES/ECB/PKCS5 (= the app's PKCS7) with the key's UTF-8 bytes, Base64 text, as CaptchaVerifyCodePopup encodes. */
fun aes(key: String, text: String, encrypt: Boolean): String {
    val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
    cipher.init(if (encrypt) Cipher.ENCRYPT_MODE else Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"))
    return if (encrypt) b64(cipher.doFinal(text.toByteArray())) else String(cipher.doFinal(Base64.getMimeDecoder().decode(text)))
}

private fun b64(bytes: ByteArray) = Base64.getEncoder().encodeToString(bytes)
private fun rep(ok: Boolean, data: Any?) = Raw(mapOf("repCode" to if (ok) "0000" else "6111", "success" to ok, "repMsg" to if (ok) "" else "验证失败", "repData" to data))
private fun ver(v: String?) = v.orEmpty().split('.').map { it.toIntOrNull() ?: 0 }.let { it + List(4 - it.size.coerceAtMost(4)) { 0 } }

fun Store.login(phone: String): Map<String, Any?> {
    if (phone != user.s("phone")) throw Fail("该手机号未注册商家账号")
    return mapOf("token_id" to issueToken(), "user_name" to user.s("user_name"), "mobile" to phone, "seller_id" to user.s("seller_id"))
}

fun Store.uploaded(ids: List<String>) = ids.forEach { if (it !in fileIds) throw Fail("图片未上传成功，请重新上传") }

/**
 * The captcha pictures drawn below are flat colour rectangles. AJ-Captcha's blockPuzzle cuts a
 * jigsaw-shaped piece out of a random background picture.
 */
fun Store.accountApi(r: Routes) {
    // Block puzzle: a 310x155 picture with a hole at x; the piece must be slid there (5 px tolerance).
    r["api/common/captcha/get"] = {
        val c = Store.Captcha(uuid().take(16), Random.nextInt(60, 250))
        val token = uuid().also { captchas[it] = c }
        val cover = png(310, 155) { it.color = Color(0x88AACC); it.fillRect(0, 0, 310, 155); it.color = Color(0x334455); it.fillRect(c.x, 50, 47, 47) }
        val piece = png(47, 155) { it.color = Color(0xEEDD88); it.fillRect(0, 50, 47, 47) }
        rep(true, mapOf("secretKey" to c.key, "token" to token, "result" to false, "originalImageBase64" to b64(cover), "jigsawImageBase64" to b64(piece)))
    }
    // A captcha here stays until it is checked, failed or used, with no time limit. AJ-Captcha
    // drops an unchecked captcha, and a passed one, after a fixed timeout.
    r["api/common/captcha/check"] = { q ->
        val c = captchas[q.opt("token")]?.takeIf { it.passed == null }
        val point = c?.let { runCatching { aes(it.key, q.need("pointJson"), false) }.getOrNull() }
        val x = point?.let { runCatching { JsonParser.parseString(it).asJsonObject.d("x") }.getOrNull() }
        val ok = x != null && abs(x - c!!.x) <= 5
        if (ok) c!!.passed = point else captchas.remove(q.opt("token"))
        rep(ok, mapOf("captchaType" to "blockPuzzle", "pointJson" to q.opt("pointJson"), "token" to q.opt("token"), "result" to ok))
    }
    // {phone, captchaVerification = what CaptchaVerifyCodePopup hands its caller}; the code is printed and kept for tests.
    r["api/common/send/login/sms/code"] = { q ->
        val phone = q.need("phone")
        if (!PHONE.matches(phone)) throw Fail("手机号码格式不正确")
        val proof = q.opt("captchaVerification") ?: throw Fail("请先完成安全验证")
        val token = captchas.entries.firstOrNull { (t, c) -> c.passed != null && runCatching { aes(c.key, proof, false) }.getOrNull() == "$t---${c.passed}" }?.key
        captchas.remove(token ?: throw Fail("安全验证已失效，请重新验证"))
        if (phone != user.s("phone")) throw Fail("该手机号未注册商家账号")
        val code = Random.nextInt(100000, 1000000).toString()
        smsCodes[phone] = code to ms() + 300_000
        println("stubserver: SMS code for $phone is $code")
        null
    }
    r["api/common/smsLogin"] = { q ->
        val phone = q.need("phone")
        val (code, until) = smsCodes[phone] ?: throw Fail("请先获取验证码")
        if (ms() > until) throw Fail("验证码已过期，请重新获取")
        if (q.need("code") != code) throw Fail("验证码错误")
        smsCodes.remove(phone)
        login(phone)
    }
    r["api/common/mobile/login"] = { q -> login(carrierTokens.remove(q.need("token")) ?: throw Fail("一键登录失败，请使用验证码登录")) }
    r["api/common/logout"] = { q -> tokens.remove(q.token); null }
    r["api/auth/scanQrCode"] = { q ->
        val code = q.need("qr_code")
        if (!pcLogins.containsKey(code) || pcLogins[code] != null) throw Fail("二维码已失效，请刷新后重试")
        pcLogins[code] = user.s("user_id")
        null
    }
    r["api/auth/person/userinfo"] = { user.pick("user_id", "phone", "realname", "img_url", "user_name", "is_main_store") }
    r["api/auth/person/sellerCert"] = { certs.map { mapOf("img_url" to it) } }
    r["api/auth/app/index/version/check"] = { q ->
        version.takeIf { ver(it.s("version_text")).zip(ver(q.opt("version_text"))).firstOrNull { (a, b) -> a != b }?.let { (a, b) -> a > b } == true }
    }
    r["api/auth/feedback/add"] = { q ->
        if (q.int("category") !in 3220..3229) throw Fail("请选择意见分类")
        q.opt("description") ?: throw Fail("请输入意见描述")
        if (q.list("img_list").isEmpty()) throw Fail("请上传页面截图")
        uploaded(q.list("img_list"))
        if (!PHONE.matches(q.opt("phone") ?: "")) throw Fail("手机号码格式不正确")
        feedback += q.body.deepCopy().also { it["create_time"] = now() }
        null
    }
    // Signs a browser PostObject to <base>oss; the object is then served at <base>oss/<key>.
    r["api/auth/erp/file/gen/signature"] = { q ->
        val scene = q.need("scene").takeIf { it == "IM_IMG" || it == "COVER" } ?: throw Fail("不支持的上传场景")
        val name = q.need("file_name")
        val fileId = nextId("f")
        val key = "${scene.lowercase()}/$fileId.${name.substringAfterLast('.', "jpg")}"
        val policy = b64(gson.toJson(mapOf("expiration" to now(), "conditions" to listOf(mapOf("key" to key)))).toByteArray())
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec("stub-oss-secret".toByteArray(), "HmacSHA1")) }
        obj("ossAccessKeyId" to "stub-access-key", "url" to "${base}oss/$key", "host" to "${base}oss", "policy" to policy,
            "signature" to b64(mac.doFinal(policy.toByteArray())), "key" to key, "fileId" to fileId,
            "callback" to b64("{\"callbackUrl\":\"${base}oss/callback\"}".toByteArray()), "zyycustid" to user.s("user_id"), "zyyfilename" to name)
            .also { signs[key] = it }
    }
}
