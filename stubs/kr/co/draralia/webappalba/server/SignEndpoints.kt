/*
 * Part of the stand-in for the service's server (see StandInServer): the sign-in host and the sign-in
 * library's endpoints — ID/password or saved-ticket sign-in (a session cookie and ticket on success),
 * member info for a signed-in member, sign-out, the start-up sign-in check, the brand-site list and a brand store's
 * sign-in and info, and SNS sign-in (no linked SNS accounts are kept, so it answers that nothing matches).
 */
package kr.co.draralia.webappalba.server

import com.pelnono.android.library.core.security.SeedSecurity
import kr.co.draralia.webappalba.server.Json.obj
import kr.co.draralia.webappalba.server.StandInServer.Reply
import kr.co.draralia.webappalba.server.StandInServer.Request
import java.security.MessageDigest
import java.util.UUID

internal class SignEndpoints(private val d: ServiceData) {

    private fun signature(userid: String, ticket: String): String =
        MessageDigest.getInstance("SHA-256").digest("$userid:$ticket".toByteArray())
            .joinToString("") { "%02x".format(it) }.take(32)

    /** The member a request speaks for: its session cookie, else the signed-in member its userid names. */
    fun signedMember(r: Request): ServiceData.Member? {
        d.sessions[r.cookies["SSOTICKET"] ?: ""]?.let { return d.member(it) }
        val id = r["userid"]
        return if (id in d.signedIn) d.member(id) else null
    }

    fun register(s: StandInServer) {
        s.route("/login/LoginMobileProc.asp") { r ->
            // A saved account names itself as it was handed out (sealed, see below).
            val m = d.member(r["userid"]) ?: d.member(runCatching { SeedSecurity.decrypt(r["userid"]) }.getOrDefault(""))
            // A saved account signs in again with the ticket it was handed, in place of the password.
            val byTicket = m != null && r["token"].isNotEmpty() && d.tickets[r["token"]] == m.userid
            when {
                r["userid"].isEmpty() || (r["passwd"].isEmpty() && !byTicket) ->
                    Reply(obj("resultcd" to -1, "resultmsg" to "아이디와 비밀번호를 입력해 주세요."))
                m == null || (m.password != r["passwd"] && !byTicket) ->
                    Reply(obj("resultcd" to -2, "resultmsg" to "아이디 또는 비밀번호를 확인해 주세요."))
                r["usertype"].isNotEmpty() && r["usertype"] != "B" && r["usertype"] != m.type ->
                    Reply(obj("resultcd" to -3, "resultmsg" to "회원 유형이 다릅니다."))
                else -> {
                    val ticket = UUID.randomUUID().toString().replace("-", "")
                    d.sessions[ticket] = m.userid
                    d.tickets[ticket] = m.userid
                    d.signedIn.add(m.userid)
                    // The ticket is handed out after the member type ("P.", "C."), by which the app keeps saved accounts apart.
                    // The id goes out sealed with the app's SEED key, which the app opens to ask for the member's
                    // info; in this build's keyless run (empty cipher) it goes out plain.
                    Reply(obj("resultcd" to 1, "resultmsg" to "", "gourl" to r["gourl"],
                        "userid" to runCatching { SeedSecurity.encrypt(m.userid) }.getOrDefault("").ifEmpty { m.userid },
                        "usertype" to m.type, "sticket" to "${m.type}.$ticket", "tckt" to signature(m.userid, ticket)),
                        setCookies = listOf("SSOTICKET=$ticket; Path=/"))
                }
            }
        }
        s.route("/alba/app_2.0/common/UserInfoDataLoader.asp") { r ->
            val m = signedMember(r)
            if (m == null) Reply(obj("resultcode" to -1, "resulttext" to "로그인이 필요합니다."))
            else Reply(memberInfo(m))
        }
        s.route("/login/logout.asp") { r ->
            val ticket = r.cookies["SSOTICKET"] ?: ""
            val userid = d.sessions.remove(ticket)
            if (userid != null && d.sessions.values.none { it == userid }) d.signedIn.remove(userid)
            Reply(obj("resultcd" to if (userid != null) 1 else 0), setCookies = listOf("SSOTICKET=; Path=/; Max-Age=0"))
        }
        s.route("/login/LoginStartCheck.asp") { r ->
            // "Y" asks the app to sign in again on the web: the userid it holds has no live session here.
            val id = r["userid"]
            Reply(obj("resultcode" to if (id.isNotEmpty() && id !in d.signedIn) "Y" else "N", "resulttext" to ""))
        }
        s.route("/login/LoginSnsProc.asp") { r ->
            Reply(obj("resultcd" to 0, "resultmsg" to "연결된 계정이 없습니다.", "userid" to "", "gourl" to r["gourl"], "tckt" to ""))
        }
        s.route("/rsc/code/BrandSiteInfoJson.asp") {
            Reply(obj("brandList" to d.brands.map { obj("name" to it.name, "provider" to it.providercd) }))
        }
        s.route("/login/BrandSiteUserCheck.asp") { r ->
            // RESULTCD 1 means the member signs in through a brand site; members kept here sign in directly.
            Reply(obj("RESULTCD" to 0, "RESULTMSG" to "", "PROVIDERCD" to "", "SITEDOMAIN" to "", "BRANDSITENM" to "",
                "STORENM" to "", "BRANDSITETYPE" to "", "userid" to r["userid"]))
        }
        s.route("/login/LoginBrandSite.asp") { r ->
            val store = d.brands.firstOrNull { it.providercd == r["providercd"] }?.stores?.get(r["storecd"])
            if (store == null) Reply(obj("RESULTCD" to -1, "RESULTMSG" to "등록되지 않은 매장입니다."))
            else {
                val ticket = UUID.randomUUID().toString().replace("-", "")
                d.brandSessions[ticket] = r["providercd"] + "/" + r["storecd"]
                Reply(obj("RESULTCD" to 1, "RESULTMSG" to ""), setCookies = listOf("BRANDTICKET=$ticket; Path=/"))
            }
        }
        s.route("/alba/app_2.0/common/BrandInfoDataLoader.asp") { r ->
            val brand = d.brands.firstOrNull { it.providercd == r["providercd"] }
            val store = brand?.stores?.get(r["storecd"])
            if (brand == null || store == null || "${brand.providercd}/${r["storecd"]}" !in d.brandSessions.values) {
                Reply(obj("resultcode" to -1, "resulttext" to "로그인한 매장이 아닙니다."))
            } else {
                Reply(obj("resultcode" to 1, "resulttext" to "", "providercd" to brand.providercd, "comnm" to brand.name,
                    "storecd" to r["storecd"], "storetype" to "B", "storenm" to store))
            }
        }
    }

    private fun memberInfo(m: ServiceData.Member) = obj(
        "resultcode" to 1, "resulttext" to "", "uid" to m.userid, "ecid" to signature(m.userid, "id"),
        "uno" to m.userno, "ecno" to signature(m.userno, "no"), "utype" to m.type, "gender" to m.gender,
        "usernm" to m.name, "birthdt" to m.birth, "realchkyn" to "Y", "comnm" to m.comnm,
        "adultyn" to if (m.adult) "Y" else "N", "tckt" to signature(m.userid, "info"), "pwdguideyn" to "N",
        "eid" to m.userno, "addr" to "", "comtype" to if (m.type == "C") "1" else "", "comgrade" to "",
        "brandnm" to "", "regsite" to "MOBILE", "gourl" to "", "resumeyn" to if (m.type == "P") "Y" else "N",
        "senioryn" to if ((m.birth.take(4).toIntOrNull() ?: 3000) <= 1966) "Y" else "N", "managed" to "N"
    )
}
