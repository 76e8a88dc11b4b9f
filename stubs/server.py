#!/usr/bin/env python3
"""Stand-in for the app's API server, which can't be had here (a small working replacement).

Serves the contract of the app's WebApi on plain HTTP:
  GET  /getDropDownList  the four lists of dropdown_lists.json beside this file
  POST /checkMobileData  {"MobileNo": ...} -> "Not Found", or "Found" when a saved
                         registration has that mobileNumber
  POST /insertData       saves the registration as sent, answers a message of its own
Registrations are kept in memory while it runs. It prints each request it serves.

    python3 stubs/server.py [port]      (listens on 127.0.0.1, port 8080 by default)
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

LISTS = os.path.join(os.path.dirname(os.path.abspath(__file__)), "dropdown_lists.json")
registrations = []


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        print("GET", self.path, flush=True)
        if self.path == "/getDropDownList":
            with open(LISTS, encoding="utf-8") as f:
                self.answer(200, json.load(f))
        else:
            self.answer(404, {"response": "No such path"})

    def do_POST(self):
        raw = self.rfile.read(int(self.headers.get("Content-Length", 0))).decode("utf-8")
        print("POST", self.path, raw, flush=True)
        try:
            body = json.loads(raw)
        except ValueError:
            return self.answer(400, {"response": "Body is not JSON"})
        if self.path == "/checkMobileData":
            found = any(r.get("mobileNumber") == body.get("MobileNo") for r in registrations)
            self.answer(200, {"response": "Found" if found else "Not Found"})
        elif self.path == "/insertData":
            registrations.append(body)
            self.answer(200, {"response": "Registration of %s saved." % body.get("firstName", "")})
        else:
            self.answer(404, {"response": "No such path"})

    def answer(self, status, data):
        payload = json.dumps(data).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)

    def log_message(self, format, *args):
        pass


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    print("API stand-in listening on http://127.0.0.1:%d/" % port, flush=True)
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
